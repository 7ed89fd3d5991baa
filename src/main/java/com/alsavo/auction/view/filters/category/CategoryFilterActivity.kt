/*
 * Shows a searchable, checkable list of categories and saves the selection when the user leaves.
 * The presenter sends categories through show into CategoryFilterAdapter. Each search query goes
 * to the adapter's filter, and the check-all and uncheck-all actions change the adapter's items.
 * Both up navigation and back pass the adapter's base list to the presenter, which stores it and
 * tells the view to finish. The top-level helpers turn a flat list linked by parentId into an
 * ordered, levelled list that is sorted by title.
 */
package com.alsavo.auction.view.filters.category

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.data.model.entity.CategoryEntity
import kotlinx.android.synthetic.main.activity_category_filter.*

class CategoryFilterActivity : BaseActivity(), CategoryFilterFragmentView,
        BaseAdapter.OnItemClickListener<CategoryEntity> {


    // Set through the binder's bind. Reading it before binding throws
    // UninitializedPropertyAccessException.
    @InjectPresenter
    lateinit var presenter: CategoryFilterActivityPresenter

    override val layoutId = R.layout.activity_category_filter

    // One adapter instance backs the list, the search filter, the check actions and the saved
    // list.
    private val adapter: CategoryFilterAdapter by lazy { CategoryFilterAdapter() }

    private lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(toolbar)
        rvItems.adapter = adapter
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = getString(R.string.ab_select_category_filter)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun show(list: List<CategoryEntity>) {
        list.let {
            // When the inherited empty-list check returns true, the adapter keeps its previous
            // items.
            if (catchAndProcessEmptyList(it)) return
            adapter.setItems(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_category, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // If the search item is missing or its action view is not a SearchView, searchView stays
        // uninitialized and the method returns false.
        menu?.findItem(R.id.action_search)?.run {
            (actionView as? SearchView)?.let {
                searchView = it
                searchView.apply {
                    setSearchableInfo(searchManager.getSearchableInfo(componentName))
                    // Integer.MAX_VALUE lets the expanded search field take the whole toolbar
                    // width.
                    maxWidth = Integer.MAX_VALUE
                    queryHint = getString(R.string.sv_hint_search)
                    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String?): Boolean {
                            adapter.filter.filter(query)
                            // Returning false lets SearchView also perform its default submit
                            // action.
                            return false
                        }

                        override fun onQueryTextChange(query: String?): Boolean {
                            // The list is filtered on every keystroke, so submitting only repeats
                            // the current filter.
                            adapter.filter.filter(query)
                            return false
                        }
                    })
                }
                return true
            }
        }
        return false
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up does not call super. The screen closes only when the presenter calls
                // finishWithSuccess after saving.
                presenter.saveCategories(adapter.base)
                return true
            }
            R.id.action_check_all -> {
                onCheckAll()
                return true
            }
            R.id.action_uncheck_all -> {
                onUncheckAll()
                return true
            }

            // Consumed here, because the search work happens in the action view's query listener.
            R.id.action_search -> {
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }

    private fun onUncheckAll() {
        adapter.uncheckAll()
    }

    private fun onCheckAll() {
        adapter.checkAll()
    }

    override fun onBackPressed() {
        // Saves first: the presenter calls finishWithSuccess on the view, so the result is set
        // before the default back handling finishes the screen.
        presenter.saveCategories(adapter.base)
        super.onBackPressed()
    }

    companion object {
        const val TAG = "ExchangeActivity"
        fun getIntent(context: Context): Intent {
            return Intent(context, CategoryFilterActivity::class.java)
        }
    }
}

/**
 * Marks the items whose id is in list as checked and leaves all other items unchanged. The
 * receiver is changed in place and returned. For example, ids [2, 5] over items 1 to 5 check only
 * items 2 and 5.
 */
fun List<CategoryEntity>.setSelected(list: List<Int>): List<CategoryEntity> {
    filter { list.contains(it.id) }.forEach { it.isChecked = true }
    return this
}

fun List<CategoryEntity>.checkAll(): List<CategoryEntity> {
    // Only leaves end up checked. An item with children is set to unchecked.
    forEach { it.isChecked = !it.hasChilds() }
    return this
}

/**
 * Builds a tree under a synthetic root with id 0 and sorts its top two levels by title. It then
 * flattens the tree depth-first into levels 1 to 3, flags the root's direct nodes as headers, and
 * writes each entry's flat index into order. For example, roots B and A, where A has child C,
 * flatten to A(1), C(2), B(1) with orders 0, 1, 2.
 */
fun List<CategoryEntity>.getTreeList(): List<CategoryEntity> {
    val treeList = ArrayList<CategoryEntity>()
    getCategoriesTree(this).apply {
        sortNodesByName()
        getCategoriesTreeList(treeList)
        nodes.forEach { it.isHeader = true }
        for (i in 0 until treeList.size) {
            treeList.get(i).order = i
        }
    }

    return treeList
}

/**
 * Only the direct nodes and their children are sorted. Deeper lists keep their order.
 */
fun CategoryEntity.sortNodesByName() {
    nodes = nodes.sortedBy { it.title }.toMutableList()
    nodes.forEach { it.nodes = it.nodes.sortedBy { it.title }.toMutableList() }
}

private fun getCategoriesTree(list: List<CategoryEntity>): CategoryEntity {
    CategoryEntity(0, "", null, null, null).apply {
        val nodes = ArrayList<CategoryEntity>()
        // Items with a null parentId are roots. An item whose parentId matches no item in the list
        // is never attached.
        list.filter { it.parentId == null }.forEach { it.nodes = getChilds(it.id, list); nodes.add(it) }
        this.nodes = nodes
        return this
    }
}

/**
 * рекурсивный метод, чтобы найти всех дочерей категории
 */
private fun getChilds(parent: Int, list: List<CategoryEntity>): MutableList<CategoryEntity> {
    val nodes = ArrayList<CategoryEntity>()
    // Each call scans the whole list, so the total work grows with the square of the list size.
    list.filter { it.parentId == parent }.forEach { it.nodes = getChilds(it.id, list); nodes.add(it) }
    return nodes
}


/**
 * Pre-order walk: each node is added before its children. Because recursion stops once level 3 is
 * reached, deeper descendants are left out.
 */
private fun CategoryEntity.getCategoriesTreeList(treeList: MutableList<CategoryEntity>, nestingLevel: Int = 1) {

    for (category in nodes) {
        if (nestingLevel >= 2) {
            // From level 2 down, each child gets its parent's iconPath and backgroundPath, and its
            // parent's color or "#f0f0f0" when that color is null.
            category.withAssets(
                    iconPath, backgroundPath, color ?: "#f0f0f0"
            )
        }
        treeList.add(category.withLevel(nestingLevel))
        if (nestingLevel < 3) category.getCategoriesTreeList(treeList, nestingLevel + 1)
    }

}
