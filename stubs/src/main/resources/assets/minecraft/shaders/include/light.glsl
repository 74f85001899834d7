#version 150

vec4 minecraft_mix_light(vec3 lightDir0, vec3 lightDir1, vec3 normal, vec4 color) {
    float light = max(0.0, dot(normalize(lightDir0), normal)) + max(0.0, dot(normalize(lightDir1), normal));
    return vec4(color.rgb * min(1.0, light * 0.6 + 0.4), color.a);
}

vec4 minecraft_sample_lightmap(sampler2D lightMap, ivec2 uv) {
    return texture(lightMap, uv / 256.0);
}
