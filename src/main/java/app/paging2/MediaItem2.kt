/*
 * Describes one image-viewer photo by id, URL, type string, subsampling flag and caption, and
 * picks its view kind through itemType. equals, hashCode and toString are written by hand over all
 * five fields.
 */
package app.paging2

import com.github.iielse.imageviewer.core.Photo

class MediaItem2(
    val itemId: Long,
    val url: String,
    val type: String = "3",
    val subsampling: Boolean =false,
    val description: String = "[$itemId] Caption or other information for this picture [${itemId}]"
) : Photo {
    /**
     * Type "2" comes before subsampling and gives 3. Otherwise subsampling gives 2 and anything
     * else gives 1, so the default type "3" with subsampling true gives 2.
     */
    override fun itemType(): Int {
        return when {
            type=="2" -> 3
            subsampling-> {
                2
            }
            else -> {
                1
            }
        }
    }

    override fun id(): Long {
        return itemId
    }


    /**
     * Mixes the same five fields that equals compares, multiplying by 31 at each step, so items
     * that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (if (subsampling) 1 else 0)
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("MyData(id=");append(itemId)
            append(", url=");append(url)
            append(", type=");append(type)
            append(", subsampling=");append(subsampling)
            append(", desc=");append(description);append(")")
        }.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaItem2) return false
        if (itemId != other.itemId) return false
        if (url != other.url) return false
        if (type != other.type) return false
        if (subsampling != other.subsampling) return false
        if (description != other.description) return false
        return true
    }
}
