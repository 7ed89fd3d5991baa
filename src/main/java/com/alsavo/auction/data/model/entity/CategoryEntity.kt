/*
 * Holds one category that Room stores in the categories table, Gson fills from JSON keys, and
 * Android passes between components as a Parcelable. Categories form a tree through the mutable
 * nodes list, which getChildNodes flattens. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.alsavo.auction.data.model.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@Entity(tableName = CategoryEntity.TABLE_NAME)
data class CategoryEntity(
    @SerializedName("id") @PrimaryKey var id: Int,
    @SerializedName("title") var title: String,
    @SerializedName("parent_id") var parentId: Int?,
    @SerializedName("icon_path") var iconPath: String?,
    @SerializedName("background_path") var backgroundPath: String?,
    @SerializedName("color") var color: String? = "#f0f0f0"
) : Comparable<CategoryEntity>, Parcelable {


    var isHeader = false

    @Ignore
    var isVisible = false

    var order: Int = 0

    /**
     * Ignored by Room, so child lists are not persisted and have to be rebuilt after loading.
     */
    @Ignore
    var nodes: MutableList<CategoryEntity> = mutableListOf()

    var isChecked = false

    /**
     * Children are read recursively through CREATOR; a null title in the parcel throws at the
     * non-null assertion.
     */
    constructor(source: Parcel) : this(
        id = source.readInt(),
        title = source.readString()!!,
        parentId = source.readValue(Int::class.java.classLoader) as? Int,
        iconPath = source.readString(),
        backgroundPath = source.readString(),
        color = source.readString()
    ) {
        nodes = source.createTypedArrayList(CREATOR)!!
        isChecked = source.readByte() != 0.toByte()
        level = source.readInt()
    }

    var level: Int = 0

    /**
     * Depth-first pre-order: with children A (child B) and C, the result is A, B, C; this node
     * itself is excluded.
     */
    fun getChildNodes(): MutableList<CategoryEntity> {
        val result = mutableListOf<CategoryEntity>()
        nodes.forEach { item ->
            result.add(item)
            result.addAll(item.getChildNodes())
        }
        return result
    }

    fun hasChilds(): Boolean = nodes.isNotEmpty()

    /**
     * Orders by title alone, using case-sensitive String comparison.
     */
    override fun compareTo(other: CategoryEntity): Int = title.compareTo(other.title)

    override fun describeContents() = 0

    /**
     * Mutates this instance and returns it, so it can be chained.
     */
    fun withLevel(level: Int): CategoryEntity {
        this.level = level
        return this
    }

    fun withAssets(
        iconPath: String?,
        backgroundPath: String?,
        color: String
    ) {
        this.iconPath = iconPath
        this.backgroundPath = backgroundPath
        this.color = color
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(title)
        writeValue(parentId)
        writeString(iconPath)
        writeString(backgroundPath)
        writeString(color)
        writeTypedList(nodes)
        writeByte((if (isChecked) 1 else 0).toByte())
        writeInt(level)
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CategoryEntity> {
        const val TABLE_NAME = "categories"

        override fun createFromParcel(source: Parcel): CategoryEntity = CategoryEntity(
            source
        )

        override fun newArray(size: Int): Array<CategoryEntity?> = arrayOfNulls(size)
    }

}
