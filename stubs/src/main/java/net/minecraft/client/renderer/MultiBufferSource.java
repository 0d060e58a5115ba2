// Stand-in for Minecraft's MultiBufferSource: nothing is buffered.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    /**
     * This is empty; Minecraft's buffers vertices.
     */
    class BufferSource implements MultiBufferSource {
    }
}
