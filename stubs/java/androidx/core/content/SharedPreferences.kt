/*
 * Stand-in for AndroidX core-ktx's SharedPreferences.edit { } extension, used by PushNotifier:
 * it opens an editor, runs the block on it, then applies the changes (or commits them at once
 * when commit is true).
 */
package androidx.core.content

import android.content.SharedPreferences

/**
 * Runs [action] on a new editor of these preferences and saves the result: [SharedPreferences.Editor.apply]
 * by default, [SharedPreferences.Editor.commit] when [commit] is true.
 */
inline fun SharedPreferences.edit(
    commit: Boolean = false,
    action: SharedPreferences.Editor.() -> Unit
) {
    val editor = edit()
    editor.action()
    if (commit) {
        editor.commit()
    } else {
        editor.apply()
    }
}
