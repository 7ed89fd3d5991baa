/*
 * FileEntity describes a stored file with its path, its thumbnail path and the model it belongs
 * to. It is a Room table named FILE and is mapped from JSON through the serialized names. An
 * optional oldName can be attached after construction with withOldName. All fields, including
 * oldName as the last value, travel through a parcel in one fixed order.
 */
package com.alsavo.auction.data.model.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Entity(tableName = "FILE")
data class FileEntity(@SerializedName("id")
                      @PrimaryKey
                      var id: Int,
                      @SerializedName("model_type")
                      var modelType: String,
                      @SerializedName("model_id")
                      var modelId: Int,
                      @SerializedName("original_name")
                      var originalName: String,
                      @SerializedName("path")
                      var path: String,
                      @SerializedName("path_thumbnail")
                      var pathThumbnail: String,
                      @SerializedName("created_at")
                      var createdAt: Int) : Parcelable {

    /**
     * It is declared in the body rather than the constructor, so the data class equals, hashCode,
     * copy and toString ignore it.
     */
    var oldName: String? = null

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()) {
        // Read after the constructor's seven values, because writeToParcel writes it last.
        oldName = parcel.readString()
    }

    /**
     * Changes this instance and returns it for chaining; no copy is made.
     */
    fun withOldName(oldName: String): FileEntity {
        this.oldName = oldName
        return this
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(modelType)
        parcel.writeInt(modelId)
        parcel.writeString(originalName)
        parcel.writeString(path)
        parcel.writeString(pathThumbnail)
        parcel.writeInt(createdAt)
        // Can be null; writeString accepts null and readString then returns null.
        parcel.writeString(oldName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileEntity> {
        override fun createFromParcel(parcel: Parcel): FileEntity {
            return FileEntity(parcel)
        }

        override fun newArray(size: Int): Array<FileEntity?> {
            return arrayOfNulls(size)
        }
    }
}
