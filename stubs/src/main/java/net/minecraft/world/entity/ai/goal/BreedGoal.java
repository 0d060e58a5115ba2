// Stand-in for Minecraft's BreedGoal: an animal in love walks to a partner in love and breeds when near.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    private final Animal animal;
    private final double speedModifier;
    private Animal partner;

    public BreedGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        if (!animal.m_27593_()) return false;
        partner = animal.m_9236_().m_6443_(animal.getClass(), animal.m_20191_().m_82400_(8.0D), animal::m_7848_).stream()
                .min(Comparator.comparingDouble(animal::m_20280_)).orElse(null);
        return partner != null;
    }

    @Override
    public boolean m_8045_() { return partner.m_6084_() && animal.m_7848_(partner); }

    @Override
    public void m_8041_() { partner = null; }

    @Override
    public void m_8037_() {
        animal.m_21573_().m_5624_(partner, speedModifier);
        // Breeds as soon as within 3 blocks; Minecraft's also needs 60 ticks of love time and
        // looks at the partner.
        if (animal.m_20280_(partner) < 9.0D) animal.m_27563_((ServerLevel) animal.m_9236_(), partner);
    }
}
