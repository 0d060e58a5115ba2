// Stand-in for Unusual Prehistory's encyclopedia link data: what a button links to and how it is scaled.
package com.peeko32213.unusualprehistory.client.screen.util;

public class LinkData {
    private final String entity;
    private final String plant;
    private final float scale;
    private final float entityScale;
    private final float offsetX;
    private final float offsetY;
    private final float plantScale;

    public LinkData(String entity, String plant, float scale, float entityScale, float offsetX, float offsetY, float plantScale) {
        this.entity = entity;
        this.plant = plant;
        this.scale = scale;
        this.entityScale = entityScale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.plantScale = plantScale;
    }

    public String getEntity() { return entity; }
    public String getPlant() { return plant; }
    public float getScale() { return scale; }
    public float getEntityScale() { return entityScale; }
    public float getOffset_x() { return offsetX; }
    public float getOffset_y() { return offsetY; }
    public float getPlantScale() { return plantScale; }
}
