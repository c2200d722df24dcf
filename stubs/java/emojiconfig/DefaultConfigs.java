/*
 * Stand-in for AndroidX emoji2's DefaultEmojiCompatConfig: the font config of the first system app
 * that provides the emoji font, or null when there is none.
 */
package emojiconfig;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import fontload.FontConfig;
import fontload.FontMetadataLoader;

public final class DefaultConfigs {
    public static FontConfig create(Context context) {
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if ((provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new FontConfig(new FontMetadataLoader(context, provider.authority, provider.packageName));
            }
        }
        return null;
    }
}
