/*
 * Shows a searchable list of categories grouped under headers and returns the one the user taps.
 * When the presenter first loads, it calls show, which fills SelectCategoryAdapter. The toolbar
 * SearchView sends every query change or submit to the adapter's filter. Tapping an item hands it
 * back as an activity result. Choosing a toolbar item that the base class does not handle saves
 * the adapter's base list through the presenter.
 */
package com.alsavo.auction.view.filters.select

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.data.model.entity.CategoryEntity

class SelectCategoryActivity : BaseActivity(), SelectCategoryFragmentView,
    BaseAdapter.OnItemClickListener<CategoryEntity> {

    override val layoutId: Int = R.layout.activity_category_filter

    @InjectPresenter
    lateinit var presenter: SelectCategoryActivityPresenter

    /**
     * Created on first access in onCreate; the activity itself is passed as the item click
     * listener, so taps arrive in onItemClick.
     */
    private val adapter: SelectCategoryAdapter by lazy {
        SelectCategoryAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        initToolbar(findViewById(R.id.toolbar))

        val rvItems = findViewById<RecyclerView>(R.id.rvItems)
        rvItems.adapter = adapter
    }


    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            title = getString(R.string.ab_select_category)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun show(list: List<CategoryEntity>) {

        // When catchAndProcessEmptyList returns true, the adapter keeps whatever it already holds.
        if (catchAndProcessEmptyList(list)) return

        adapter.setItems(list)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.toolbar_select_category, menu)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // If the menu has no SearchView under action_search, returning false keeps the menu from
        // being shown and leaves searchView unassigned.
        searchView = menu?.findItem(R.id.action_search)?.actionView as? SearchView ?: return false
        searchView.run {

            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            // Removes the SearchView's width cap so it can stretch across the toolbar.
            maxWidth = Integer.MAX_VALUE

            queryHint = getString(R.string.sv_hint_search)

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    adapter.filter.filter(query)
                    // Returning false lets SearchView also run its default submit handling after
                    // the list is filtered.
                    return false
                }

                override fun onQueryTextChange(query: String?): Boolean {
                    adapter.filter.filter(query)
                    return false
                }
            })

            return true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selected item that super does not handle saves the categories, including their
        // current isVisible flags, and then the presenter asks the view to finish.
        if (super.onOptionsItemSelected(item)) return true

        presenter.saveCategories(adapter.base)

        return true
    }

    override fun onItemClick(item: CategoryEntity, position: Int) {
        super.onItemClick(item, position)
        val intent = Intent()
        // putExtra accepts this entity, so CategoryEntity is Parcelable or Serializable; the
        // caller reads it back under ARG_CATEGORY_ENTITY.
        intent.putExtra(ARG_CATEGORY_ENTITY, item)
        setResult(RESULT_OK, intent)
        finish()

    }

    /**
     * Assigned only in onCreateOptionsMenu; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchView: SearchView


    companion object {

        const val TAG = "SelectCategoryActivity"
        const val ARG_CATEGORY_ENTITY = "ARG_CATEGORY_ENTITY"

        fun getIntent(context: Context): Intent =
            Intent(context, SelectCategoryActivity::class.java)
    }
}
