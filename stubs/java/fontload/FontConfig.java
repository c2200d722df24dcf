/*
 * Stand-in for AndroidX emoji2's font config: it carries the loader that fetches the emoji font.
 */
package fontload;

/**
 * The emoji font config; TaskRunnable kind 1 starts its loader.
 */
public final class FontConfig {
    public final FontMetadataLoader metadataLoader;

    public FontConfig(FontMetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
