/*
 * Forwards showFloat straight to the fragment's showHideFloat, adding no logic of its own.
 */
package com.telredex.linker.functional.new_edition.fragment

class PersonTaskOpenWhileFloat(val fragment: PersonTaskFragment) {

    fun showFloat() {
        fragment.showHideFloat()
    }
}
