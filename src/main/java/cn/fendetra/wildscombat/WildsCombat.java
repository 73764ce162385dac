/*
 * Forge constructs this class for the wilds_combat mod id. The constructor registers the mount
 * module, then the server config spec that supplies the combat tuning values.
 */
package cn.fendetra.wildscombat;

import cn.fendetra.wildscombat.integration.CombatConfig;
import cn.fendetra.wildscombat.mount.MountModule;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(WildsCombat.MOD_ID)
public final class WildsCombat {
    public static final String MOD_ID = "wilds_combat";
    /**
     * Shared logger; the hurt handler writes its debug balancing lines here.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    public WildsCombat() {
        MountModule.register();
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, CombatConfig.SPEC);
    }
}
