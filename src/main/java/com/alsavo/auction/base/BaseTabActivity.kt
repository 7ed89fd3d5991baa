/*
 * Base for tab activities that keep a separate fragment back stack per menu item and, when
 * saveTabsHistory is true, use the order of visited tabs for back navigation. selectTab shows the
 * top fragment of a tab, creating its root through getTabsFragment on the first visit, and moves
 * the tab to the end of the history. previousFragment first pops within the current tab, then
 * falls back to the previous tab.
 */
package com.alsavo.auction.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.Menu
import com.alsavo.auction.utils.Navigator
import java.util.Stack

abstract class BaseTabActivity(private var saveTabsHistory: Boolean = false) : BaseActivity() {

    private val mainStack = arrayListOf<Int>()
    private val tabStack = hashMapOf<Int, Stack<Fragment>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stacks are keyed by menu item ids, so menu must be usable here. selectTab with an id
        // that is not in the menu fails at the !! lookup.
        initTabStack()
    }

    open fun initTabStack() {
        for (i in 0 until menu.size()) {
            menu.getItem(i).itemId.let { itemId ->
                tabStack[itemId] = Stack()
            }
        }
    }

    fun selectTab(tabId: Int) {

        onTabClickEvent(tabId)

        if (tabStack[tabId]!!.size == 0) {
            getTabsFragment(tabId)?.let {
                pushFragments(tabId, it, true)
            }
        } else {
            pushFragments(tabId, tabStack[tabId]!!.lastElement(), false)
        }

        if (mainStack.contains(tabId)) {
            // This moves tabId to the end of the history, so [A,B,C] with A selected becomes
            // [B,C,A].
            mainStack.lastIndex.let { lastIndex ->
                for (i in 0..lastIndex) {
                    if (mainStack[i] == tabId)
                        mainStack.add(mainStack.removeAt(i))
                }
            }
        } else {
            mainStack.add(tabId)
        }

    }

    fun pushFragments(tabId: Int, fragment: Fragment, shouldAdd: Boolean) {
        if (shouldAdd)
            tabStack[tabId]?.push(fragment)
        Navigator.replaceFragment(this, fragmentContainerId, fragment, tabId.toString())
    }

    private fun popFragments() {
        // This reads the element below the top before popping, so the stack needs at least two
        // fragments, which previousFragment checks.
        val fragment = tabStack[selectedTabItemId]?.elementAt(tabStack[selectedTabItemId]!!.lastIndex - 1)
        tabStack[selectedTabItemId]?.pop()
        Navigator.replaceFragment(this, fragmentContainerId, fragment!!)
    }

    /**
     * Returns false when back navigation was handled here, and true when neither the current tab
     * stack nor the tab history can go back.
     */
    internal fun previousFragment(): Boolean {
        val stack = tabStack[selectedTabItemId]
        if (stack != null && stack.size > 1) {
            popFragments()
            return false
        }
        if (saveTabsHistory && mainStack.size > 1) {
            mainStack.remove(mainStack.last())
            // Whether this switches the shown fragment depends on the subclass's setter.
            selectedTabItemId = mainStack.last()
            return false
        }
        return true
    }

    abstract fun getTabsFragment(tabId: Int): Fragment?
    abstract fun onTabClickEvent(tabId: Int)
    internal abstract val fragmentContainerId: Int
    abstract var selectedTabItemId: Int
    abstract val menu: Menu
}

