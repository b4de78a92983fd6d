/*
 * Process-wide lookup of SDK objects by alias. register stores non-null objects, replacing any
 * earlier one under the same alias, and the typed getters read the fixed aliases "turn_sdk" and
 * "scard_sdk".
 */
package unnamed;

import java.util.HashMap;

/**
 * 按名称保存各业务SDK实例
 */
public class SdkRegistry {

    private static volatile SdkRegistry instance;
    /**
     * Static and created lazily on the first non-null register.
     */
    private static HashMap<String, Object> sdkMap;

    private SdkRegistry(){}

    public static SdkRegistry getInstance(){
        if (instance == null){
            synchronized (SdkRegistry.class){
                if (instance == null){
                    instance = new SdkRegistry();
                }
            }
        }
        return instance;
    }

    public void register(String alias, Object sdk) {
        if (sdk == null) {
            return;
        }
        if (sdkMap == null) {
            sdkMap = new HashMap<>();
        }

        sdkMap.put(alias, sdk);
    }

    public TurnSdk getTurnSdk(){
        // The cast throws ClassCastException if an object of another type was registered under
        // this alias.
        return (TurnSdk) sdkMap.get("turn_sdk");
    }


    public ScardSdk getScardSdk(){
        return (ScardSdk) sdkMap.get("scard_sdk");
    }

}
