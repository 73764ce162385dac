/*
 * Builds an empty Forge config spec; it defines no options.
 */
package cn.fendetra.wildscombat.mount;

import net.minecraftforge.common.ForgeConfigSpec;

public final class MountConfig {
    public static final ForgeConfigSpec SPEC = new ForgeConfigSpec.Builder().build();

    private MountConfig() {
    }
}
