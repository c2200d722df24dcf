/*
 * Stand-in for AndroidX emoji2's default config factory: it looks for an installed system app that
 * offers the emoji font provider (a content provider answering the intent action
 * "androidx.content.action.LOAD_EMOJI_FONT") and, when one exists, returns a FontConfig whose loader
 * asks that provider for the font. No such provider gives null.
 */
package emojiconfig;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import fontload.FontConfig;
import fontload.FontMetadataLoader;

import java.util.List;

/**
 * Builds the font config from the device's emoji font provider.
 */
public final class DefaultConfigs {
    private static final String ACTION_LOAD_EMOJI_FONT = "androidx.content.action.LOAD_EMOJI_FONT";

    private DefaultConfigs() {
    }

    /** The config for the first system-installed provider, or null when there is none. */
    public static FontConfig create(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> providers =
                packageManager.queryIntentContentProviders(new Intent(ACTION_LOAD_EMOJI_FONT), 0);
        if (providers == null) {
            return null;
        }
        for (ResolveInfo resolveInfo : providers) {
            ProviderInfo provider = resolveInfo.providerInfo;
            if (provider == null || provider.applicationInfo == null || provider.authority == null) {
                continue;
            }
            // Only a provider shipped with the system image is trusted to supply the font.
            if ((provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            return new FontConfig(new FontMetadataLoader(context, provider.authority, provider.packageName));
        }
        return null;
    }
}
