package com.y221.yapipaleofusion.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class YapiClientConfig {
    // Client config; it defines no values yet
    public static final ForgeConfigSpec SPEC = new ForgeConfigSpec.Builder().build();

    private YapiClientConfig() {}
}
