/*
 * Registers a roe block for each of seventeen prehistoricfauna fish species. Every entry is a
 * RoePadBlock built from freshly copied base properties, the same 2400 value and a resource
 * location naming the species in the prehistoricfauna namespace. Its own registry name is
 * pf_<species>_roe in this mod's namespace. Suppliers run only when the register fires, and the
 * species ids are plain strings, so loading this class touches no prehistoricfauna code.
 */
package com.y221.yapipaleofusion.registry;

import com.y221.yapipaleofusion.content.block.RoePadBlock;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class PfBlockRegistry {
    /**
     * This register is separate from BlockRegistry.BLOCKS but uses the same namespace. It must be
     * registered on the mod bus itself, and no name may be reused across the two.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "yapipaleofusion");

    private PfBlockRegistry() {
    }

    // ---------------------------------------------------------------------
    // PF Roe blocks
    // ---------------------------------------------------------------------

    public static final RegistryObject<Block> PF_ACIPENSER_ROE_BLOCK = BLOCKS.register(
            "pf_acipenser_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "acipenser")
            )
    );

    /**
     * The registry name and the species path are written separately for each entry, and nothing
     * here checks that they agree.
     */
    public static final RegistryObject<Block> PF_ARGANODUS_ROE_BLOCK = BLOCKS.register(
            "pf_arganodus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "arganodus")
            )
    );

    /**
     * The species location is only passed to RoePadBlock; nothing in this class checks that
     * prehistoricfauna registers anything under it.
     */
    public static final RegistryObject<Block> PF_CERATODUS_ROE_BLOCK = BLOCKS.register(
            "pf_ceratodus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "ceratodus")
            )
    );

    /**
     * Each supplier calls m_60926_ anew, so every block gets its own properties object rather than
     * one shared instance.
     */
    public static final RegistryObject<Block> PF_CHINLEA_ROE_BLOCK = BLOCKS.register(
            "pf_chinlea_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "chinlea")
            )
    );

    /**
     * The 2400 value is repeated in each entry rather than shared, so changing it for every roe
     * block means editing all seventeen.
     */
    public static final RegistryObject<Block> PF_CYCLURUS_ROE_BLOCK = BLOCKS.register(
            "pf_cyclurus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "cyclurus")
            )
    );

    /**
     * Registering the same name twice on this register fails at startup, so a new species needs a
     * name not yet used here.
     */
    public static final RegistryObject<Block> PF_HARENAICHTHYS_ROE_BLOCK = BLOCKS.register(
            "pf_harenaichthys_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "harenaichthys")
            )
    );

    /**
     * Reading a block through get() before the register has fired fails, so other code should hold
     * the RegistryObject and resolve it late.
     */
    public static final RegistryObject<Block> PF_MELVIUS_ROE_BLOCK = BLOCKS.register(
            "pf_melvius_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "melvius")
            )
    );

    public static final RegistryObject<Block> PF_MYLEDAPHUS_ROE_BLOCK = BLOCKS.register(
            "pf_myledaphus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "myledaphus")
            )
    );

    /**
     * Entries are not in alphabetical order; iteration over this register, as through getEntries,
     * follows declaration order.
     */
    public static final RegistryObject<Block> PF_SINAMIA_ROE_BLOCK = BLOCKS.register(
            "pf_sinamia_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "sinamia")
            )
    );

    public static final RegistryObject<Block> PF_PROTOPSEPHURUS_ROE_BLOCK = BLOCKS.register(
            "pf_protopsephurus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "protopsephurus")
            )
    );

    public static final RegistryObject<Block> PF_SAURICHTHYS_ROE_BLOCK = BLOCKS.register(
            "pf_saurichthys_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "saurichthys")
            )
    );

    /**
     * Field names end in _ROE_BLOCK while registry names end in _roe. Renaming the registry string
     * changes the id stored in worlds, while renaming the field does not.
     */
    public static final RegistryObject<Block> PF_YANOSTEUS_ROE_BLOCK = BLOCKS.register(
            "pf_yanosteus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "yanosteus")
            )
    );

    public static final RegistryObject<Block> PF_POTAMOCERATODUS_ROE_BLOCK = BLOCKS.register(
            "pf_potamoceratodus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "potamoceratodus")
            )
    );

    public static final RegistryObject<Block> PF_LONCHIDION_ROE_BLOCK = BLOCKS.register(
            "pf_lonchidion_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "lonchidion")
            )
    );

    public static final RegistryObject<Block> PF_PARAPSEPHURUS_ROE_BLOCK = BLOCKS.register(
            "pf_parapsephurus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "parapsephurus")
            )
    );

    public static final RegistryObject<Block> PF_LEPISOSTEUS_ROE_BLOCK = BLOCKS.register(
            "pf_lepisosteus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "lepisosteus")
            )
    );

    /**
     * A new species is added by copying one entry and changing its field, registry name and
     * species path together.
     */
    public static final RegistryObject<Block> PF_MOOREODONTUS_ROE_BLOCK = BLOCKS.register(
            "pf_mooreodontus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("prehistoricfauna", "mooreodontus")
            )
    );
}
