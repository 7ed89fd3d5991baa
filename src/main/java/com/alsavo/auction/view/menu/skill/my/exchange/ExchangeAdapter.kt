/*
 * Shows a list of skills as checkboxes and tracks which skill ids are ticked, compared with the
 * ids that were ticked when the list was loaded. setItems(list, selected) seeds both sets, each
 * checkbox click updates only selected, and the two getters then report the difference in each
 * direction.
 */
package com.alsavo.auction.view.menu.skill.my.exchange

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.data.model.entity.Skill

class ExchangeAdapter : BaseAdapter<Skill, RecyclerView.ViewHolder>() {
    /**
     * Ids ticked at load time; it is only ever added to, so it stays the reference point for both
     * diffs.
     */
    val base = HashSet<Int>()
    val selected = HashSet<Int>()

    override fun setItems(newList: List<Skill>) {
        super.setItems(newList)
    }

    fun setItems(list: List<Skill>, selected: List<Int>) {
        setItems(list)
        base.addAll(selected)
        this.selected.addAll(selected)
    }

    fun setSelected(skill: Skill, isSelected : Boolean){
        if(isSelected)selected.add(skill.id) else selected.remove(skill.id)
    }

    fun isSelected(skill : Skill) = selected.contains(skill.id)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.cv_exchange, parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val skill = list[position]
        viewHolder.setIsRecyclable(false)
        with(viewHolder as ExchangeAdapter.Holder) {
            setIsRecyclable(false)
            viewHolder.cbItem.apply {
                isChecked = isSelected(skill)
                text = skill.title
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The click has already toggled the box, so isChecked is the new state
                        // that gets stored.
                        setSelected(skill , cbItem.isChecked )
                    }
                })
            }
        }
    }

    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val cbItem : CheckBox = v.findViewById(R.id.cbItem)
    }


    /**
     * Returns ids in base but not in selected. For example, base {1,2} and selected {2,3} gives
     * [1], and getSelectedSkillIds gives [3].
     */
    fun getDeletedSkillIds() : List<Int>{
        val list = mutableListOf<Int>()
        base.forEach {
            if(!selected.contains(it)) list.add(it)
        }
        return list
    }

    fun getSelectedSkillIds() : List<Int>{
        val list = mutableListOf<Int>()
        selected.forEach {
            if(!base.contains(it)) list.add(it)
        }
        return list
    }

    /**
     * Changes only the id set; boxes already bound keep their current check state until they are
     * bound again.
     */
    fun selectAll() = getItems().forEach { selected.add(it.id)}
}
