/*
 * Stand-in for AndroidX emoji2's font config: it carries the loader that fetches the emoji font.
 */
package fontload;

public final class FontConfig {
    public final FontMetadataLoader metadataLoader;

    public FontConfig(FontMetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
