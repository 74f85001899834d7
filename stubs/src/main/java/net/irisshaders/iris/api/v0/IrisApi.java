// Oculus (Iris) API stand-in (host): loaded with Oculus; tells whether the user has a shader pack in use.
package net.irisshaders.iris.api.v0;

public class IrisApi {

    private static IrisApi instance;

    private boolean shaderPackInUse;

    public static IrisApi getInstance() {
        if (instance == null) {
            throw new IllegalStateException("The Iris API is not loaded");
        }
        return instance;
    }

    public static void setInstance(IrisApi api) {
        instance = api;
    }

    public boolean isShaderPackInUse() {
        return shaderPackInUse;
    }

    public void setShaderPackInUse(boolean inUse) {
        shaderPackInUse = inUse;
    }
}
