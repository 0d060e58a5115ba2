// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_41852_ = register("air");
    public static final Item f_42500_ = register("bone");
    public static final Item f_42484_ = register("flint");
    public static final Item f_42454_ = register("leather");
    public static final Item f_42616_ = register("emerald");
    public static final Item f_42418_ = register("netherite_ingot");
    public static final Item f_151079_ = register("glow_berries");
    public static final Item f_42276_ = register("grass_block");
    public static final Item f_41874_ = register("yellow_wool");
    public static final Item f_42405_ = register("wheat");
    public static final Item f_42404_ = register("wheat_seeds");
    public static final Item f_41935_ = register("brown_wool");
    public static final Item f_42579_ = register("beef");
    public static final Item f_42262_ = register("bone_block");
    public static final Item f_42499_ = register("bone_meal");
    public static final Item f_42583_ = register("rotten_flesh");
    public static final Item f_42401_ = register("string");
    public static final Item f_42497_ = register("red_dye");
    public static final Item f_42678_ = register("skeleton_skull");

    private Items() {}

    /**
     * Every entry is a plain Item here, so grass_block and other block items neither place nor map
     * to their blocks, unlike Minecraft.
     */
    private static Item register(String name) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
