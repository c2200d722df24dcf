/*
 * Stand-in for AndroidX core-ktx's SharedPreferences.edit { } extension: runs the block on a new
 * editor, then applies it.
 */
package androidx.core.content

import android.content.SharedPreferences

inline fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    editor.apply()
}
