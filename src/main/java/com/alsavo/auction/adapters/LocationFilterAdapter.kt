/*
 * Shows saved location filters as rows, each with an address, a radius seek bar, a remove button
 * and a status icon, followed by one trailing row with an add button. Selection is held in two
 * places shared by all rows: selectedLocationFilter, the most recently chosen id, and the selected
 * set of ids. select updates both according to selectionStrategy and selectedLocationType, then
 * reports to the listener and rebinds every row. A row shows as selected when its id matches
 * either. Radius edits are written back into the item's distance, and getSelectedLocation and
 * getSelected read the selection back against the current items.
 */
package com.alsavo.auction.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.utils._setVisible
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/**
 * The selected set passed in is the one the adapter mutates, so a caller can seed an existing
 * selection and see later changes in it.
 */
class LocationFilterAdapter(
    private val onLocationFilterClickListener: BaseAdapter.OnLocationFilterClickListener? = null,
    var selectedLocationFilter: Int?,
    var selectedLocationType: LocationEntity.LocationType,
    val selected: HashSet<Int> = hashSetOf(),
    val selectionStrategy: SelectionStrategy = SelectionStrategy.MULTIPLE_CUSTOMER
) : BaseAdapter<LocationFilterEntity, RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        // Adds one trailing add row to the base count.
        return super.getItemCount() + 1
    }

    /**
     * The position just past the last location is the add row (type 2); every other position is a
     * location row (type 1).
     */
    override fun getItemViewType(position: Int) = if (position == list.size) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 1 gets FullHolder; any other type, which here means 2, gets AddHolder.
            1 -> FullHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cv_location_filter,
                    parent,
                    false
                )
            )

            else -> AddHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cv_location_add,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FullHolder -> {
                createFullView(holder, position)
            }

            is AddHolder -> {
                createAddView(holder)
            }
        }
    }

    private fun createFullView(holder: FullHolder, position: Int) {
        val item = list[position]

        holder.run {
            tvAddress.text = item.title
            // A stored distance of 5000.0 shows as progress 5.
            sbRadius.setProgress(item.distance._toProgress())
            itemView.setOnClickListener {
                select(item, position)
            }

            tvAddress.setOnClickListener {
                select(item, position)
            }

            ivRemove.setOnClickListener {
                // Removing a row clears the single selection even when another row held it, and
                // drops this id from the set before the row goes and the listener hears of it.
                selectedLocationFilter = null
                selected.remove(item.id)
                removeItemAt(position)
                notifyDataSetChanged()
                onLocationFilterClickListener?.onLocationFilterItemRemoveClick(item, position)
            }

            // Radius visibility is set only under MULTIPLE_CUSTOMER: shown for CUSTOMER (a radius
            // around the place), hidden for CONTRACTOR. Other strategies keep the layout's own visibility.
            when (selectionStrategy) {
                SelectionStrategy.MULTIPLE_CUSTOMER -> {
                    when (selectedLocationType) {
                        LocationEntity.LocationType.CUSTOMER -> sbRadius._setVisible(true)
                        LocationEntity.LocationType.CONTRACTOR -> sbRadius._setVisible(false)
                        else -> {}
                    }
                }

                else -> {}
            }

            // The radius listener is attached once the seek bar has been clicked
            sbRadius.setOnClickListener {
                sbRadius.setOnSeekChangeListener(object : OnSeekChangeListener {
                    override fun onSeeking(seekParams: SeekParams?) {}
                    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
                    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                        // Progress 3 stores 3000.0 in the item itself, so getSelected later
                        // returns the edited distance.
                        seekBar?.progress?.let {
                            item.distance = it * 1000.0
                        }
                        onLocationFilterClickListener?.onLocationFilterItemClick(item, position)
                        notifyDataSetChanged()
                    }
                })
            }

            // A row counts as selected through either the single id or the set.
            if (selectedLocationFilter == item.id || selected.contains(item.id)) {
                ivStatus.setImageResource(R.drawable.ic_iv_map_selected)
            } else {
                ivStatus.setImageResource(R.drawable.ic_iv_map_unselected)
            }
        }
    }

    /**
     * Applies the strategy's selection rule to the tapped item, then tells the listener and
     * rebinds all rows so every status icon is redrawn.
     */
    private fun select(item: LocationFilterEntity, position: Int) {
        when (selectionStrategy) {
            SelectionStrategy.MULTIPLE_CUSTOMER -> {
                when (selectedLocationType) {
                    // CONTRACTOR locations allow one choice: the set is reduced to this id.
                    LocationEntity.LocationType.CONTRACTOR -> {
                        selected.clear()
                        selected.add(item.id)
                        selectedLocationFilter = item.id
                    }

                    LocationEntity.LocationType.CUSTOMER -> {
                        // CUSTOMER locations toggle, because remove returns true only when the id
                        // was present. Tapping ids 4, then 7, then 4 leaves the set {7} and
                        // selectedLocationFilter null.
                        if (!selected.remove(item.id)) {
                            selected.add(item.id)
                            selectedLocationFilter = item.id
                        } else {
                            selectedLocationFilter = null
                        }
                    }

                    else -> {}
                }
            }

            // Same rules as MULTIPLE_CUSTOMER, decided only by selectedLocationType.
            SelectionStrategy.MULTIPLE_CONTRACTOR -> {
                when (selectedLocationType) {
                    LocationEntity.LocationType.CONTRACTOR -> {
                        selected.clear()
                        selected.add(item.id)
                        selectedLocationFilter = item.id
                    }

                    LocationEntity.LocationType.CUSTOMER -> {
                        if (!selected.remove(item.id)) {
                            selected.add(item.id)
                            selectedLocationFilter = item.id
                        } else {
                            selectedLocationFilter = null
                        }
                    }

                    else -> {}
                }
            }

            // ONE ignores the location type and keeps exactly one id.
            SelectionStrategy.ONE -> {
                selected.clear()
                selected.add(item.id)
                selectedLocationFilter = item.id
            }
        }
        // The listener is called even when the tap deselected the item.
        onLocationFilterClickListener?.onLocationFilterItemClick(item, position)
        notifyDataSetChanged()
    }

    private fun createAddView(holder: AddHolder) {
        holder.btnAdd.setOnClickListener {
            onLocationFilterClickListener?.onLocationFilterItemAddClick(selectedLocationType)
        }
    }

    fun getSelectedLocation(): LocationFilterEntity? {
        // Returns null when no single id is set or when no current item has that id.
        return selectedLocationFilter?.let { filterId ->
            return getItems().firstOrNull {
                it.id == selectedLocationFilter
            }
        }
    }

    /**
     * Builds a new list each call, in item order, from the items whose id is in the set; ids with
     * no matching item are skipped.
     */
    fun getSelected(): ArrayList<LocationFilterEntity> {
        val result = ArrayList<LocationFilterEntity>()

        if (selected.isEmpty()) {
            return result
        }

        result.addAll(getItems().filter { selected.contains(it.id) })

        return result
    }

    fun clearSelected() {
        // Only the set is emptied; selectedLocationFilter stays, so a row with that id still shows
        // as selected and getSelectedLocation still finds it.
        selected.clear()
    }

    inner class FullHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvAddress = view.findViewById<TextView>(R.id.tvAddress)
        val ivStatus = view.findViewById<ImageView>(R.id.ivStatus)
        val ivRemove = view.findViewById<ImageView>(R.id.ivRemove)
        val sbRadius = view.findViewById<IndicatorSeekBar>(R.id.sbRadius)
    }

    inner class AddHolder(view: View) : RecyclerView.ViewHolder(view) {
        val btnAdd = view.findViewById<Button>(R.id.btnAdd)
    }
}

// Seek bar progress counts the distance in steps of 1000
fun Double._toProgress(): Float = (this / 1000).toFloat()
