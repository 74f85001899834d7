#moj_import <light.glsl>
