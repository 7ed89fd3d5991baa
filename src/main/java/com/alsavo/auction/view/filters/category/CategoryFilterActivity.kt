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


    @InjectPresenter
    lateinit var presenter: CategoryFilterActivityPresenter

    override val layoutId = R.layout.activity_category_filter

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

    // An empty list goes to catchAndProcessEmptyList instead, and the adapter keeps its previous
    // items.
    override fun show(list: List<CategoryEntity>) {
        list.let {
            if (catchAndProcessEmptyList(it)) return
            adapter.setItems(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_category, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        menu?.findItem(R.id.action_search)?.run {
            (actionView as? SearchView)?.let {
                searchView = it
                searchView.apply {
                    setSearchableInfo(searchManager.getSearchableInfo(componentName))
                    // Lets the expanded search field take the whole toolbar width instead of
                    // SearchView's default cap.
                    maxWidth = Integer.MAX_VALUE
                    queryHint = getString(R.string.sv_hint_search)
                    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String?): Boolean {
                            // Submit and every keystroke both filter the adapter. Returning false
                            // leaves SearchView's own handling in place.
                            adapter.filter.filter(query)
                            return false
                        }

                        override fun onQueryTextChange(query: String?): Boolean {
                            adapter.filter.filter(query)
                            return false
                        }
                    })
                }
                // Returning true shows the menu. It returns false when the search item or its
                // SearchView is absent, so the menu is not shown.
                return true
            }
        }
        return false
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up and back both save adapter.base, so either exit stores the checked state.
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
