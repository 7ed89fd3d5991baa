@file:JvmName("CategoryFilterActivityKt")

package com.alsavo.auction.view.filters.category

import com.alsavo.auction.data.model.entity.CategoryEntity

fun List<CategoryEntity>.setSelected(list: List<Int>): List<CategoryEntity> {
    // Marks only the listed ids as checked. Other categories keep their current flag.
    filter { list.contains(it.id) }.forEach { it.isChecked = true }
    return this
}

fun List<CategoryEntity>.checkAll(): List<CategoryEntity> {
    // Checks leaves and unchecks every category that has children.
    forEach { it.isChecked = !it.hasChilds() }
    return this
}

/**
 * Flattens the tree depth-first. Top-level categories become headers, and order is the index in
 * the flat list, for example 0, 1, 2.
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

fun CategoryEntity.sortNodesByName() {
    nodes = nodes.sortedBy { it.title }.toMutableList()
    nodes.forEach { it.nodes = it.nodes.sortedBy { it.title }.toMutableList() }
}

private fun getCategoriesTree(list: List<CategoryEntity>): CategoryEntity {
    // A synthetic root with id 0 holds the categories whose parentId is null. The root itself is
    // never added to the list.
    CategoryEntity(0, "", null, null, null).apply {
        val nodes = ArrayList<CategoryEntity>()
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
    // Expects parentId links to form no cycle.
    list.filter { it.parentId == parent }.forEach { it.nodes = getChilds(it.id, list); nodes.add(it) }
    return nodes
}


private fun CategoryEntity.getCategoriesTreeList(treeList: MutableList<CategoryEntity>, nestingLevel: Int = 1) {

    for (category in nodes) {
        // From level 2 down, a category gets its parent's icon, background and color, with #f0f0f0
        // when the color is null.
        if (nestingLevel >= 2) {
            category.withAssets(
                    iconPath, backgroundPath, color ?: "#f0f0f0"
            )
        }
        treeList.add(category.withLevel(nestingLevel))
        // Recursion stops at level 3, so deeper descendants are not listed.
        if (nestingLevel < 3) category.getCategoriesTreeList(treeList, nestingLevel + 1)
    }

}
