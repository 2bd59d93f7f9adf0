/*
 * Holds Category items in an ArrayList subclass whose overrides each delegate straight to
 * ArrayList, so it behaves like a plain ArrayList<Category>.
 */
package com.bradevel.loveknow.model.entity

class HotScenesListBean : ArrayList<Category>(){
    override operator fun contains(element: Category): Boolean {
        return super.contains(element)
    }
    override val size: Int
        get() = super.size
    override fun indexOf(element: Category): Int {
        return super.indexOf(element)
    }
    override fun lastIndexOf(element: Category): Int {
        return super.lastIndexOf(element)
    }
    override fun remove(element: Category): Boolean {
        return super.remove(element)
    }

    /**
     * An index outside 0 until size throws IndexOutOfBoundsException, as with ArrayList.
     */
    override fun removeAt(index: Int): Category {
        return super.removeAt(index)
    }


}
