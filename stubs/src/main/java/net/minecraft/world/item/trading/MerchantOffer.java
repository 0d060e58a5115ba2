// Stand-in for Minecraft's MerchantOffer: cost, result, uses, xp and price multiplier.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack cost;
    private final ItemStack result;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemStack cost, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.cost = cost;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemStack m_45352_() { return cost; }
    public ItemStack m_45368_() { return result; }
    public int m_45371_() { return maxUses; }
    public int m_45379_() { return xp; }
    public float m_45378_() { return priceMultiplier; }
}
