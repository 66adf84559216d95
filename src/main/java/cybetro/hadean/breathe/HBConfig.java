/*
 * Builds the mod's one COMMON config spec with two sections, hadean_enforcer and hadean_smasher,
 * each holding a damage window in ticks and a damage cap. The static block fills the spec through
 * Common, and HadeanBreatheMod registers COMMON_SPEC with Forge.
 */
package cybetro.hadean.breathe;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The COMMON config. The two bosses read their damage window (ticks) and the damage they accept
 * within it on every call, so a changed value applies at once.
 */
public class HBConfig {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON_CONFIG;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Common must define every value on the builder before build() runs, or the built spec
        // would hold none of them.
        COMMON_CONFIG = new Common(builder);
        COMMON_SPEC = builder.build();
    }

    public static class Common {
        public final ForgeConfigSpec.IntValue hadeanEnforcerDamageTime;
        public final ForgeConfigSpec.DoubleValue hadeanEnforcerDamageCap;
        public final ForgeConfigSpec.IntValue hadeanSmasherDamageTime;
        public final ForgeConfigSpec.DoubleValue hadeanSmasherDamageCap;

        Common(ForgeConfigSpec.Builder builder) {
            // push opens a section so the same keys damageTime and damageCap can repeat under each
            // boss; each push needs its matching pop.
            builder.push("hadean_enforcer");
            hadeanEnforcerDamageTime = builder.comment("Ticks over which the damage the Hadean Enforcer takes is capped")
                    .defineInRange("damageTime", 25, 0, 1200);
            hadeanEnforcerDamageCap = builder.comment("Most damage the Hadean Enforcer takes within damageTime")
                    .defineInRange("damageCap", 12.0, 0.0, 1024.0);
            builder.pop();
            builder.push("hadean_smasher");
            hadeanSmasherDamageTime = builder.comment("Ticks over which the damage the Hadean Smasher takes is capped")
                    .defineInRange("damageTime", 25, 0, 1200);
            hadeanSmasherDamageCap = builder.comment("Most damage the Hadean Smasher takes within damageTime")
                    .defineInRange("damageCap", 12.0, 0.0, 1024.0);
            builder.pop();
        }
    }
}
