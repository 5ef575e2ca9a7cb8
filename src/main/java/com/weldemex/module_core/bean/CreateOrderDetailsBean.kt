/*
 * Turns four kinds of source objects into one serializable order summary, so order creation gets a
 * single shape. Companion factories copy each source's fields into the same six slots. Where a
 * source lacks a field, they fill type or originPrice with a fixed value.
 */
package com.weldemex.module_core.bean

import com.tencent.qcloud.tuikit.tuichat.bean.message.CourseMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.VipMessageBean

import java.io.Serializable

data class CreateOrderDetailsBean(
    val type: String,
    val id: String,
    val price: String,
    val originPrice: String,
    val title: String,
    val largePicture: String
    ):Serializable{
    companion object{
        fun getDataForVipMessage(data: VipMessageBean.VipMessage):CreateOrderDetailsBean{
            return CreateOrderDetailsBean(
                data.type,
                data.id,
                data.price,
                data.originPrice,
                data.title,
                data.image
            )
        }

        /**
         * Course messages carry no original price, so originPrice is left as an empty string.
         */
        fun getDataForCourseMessageBean(data: CourseMessageBean.CourseMessage):CreateOrderDetailsBean{
            return CreateOrderDetailsBean(
                data.type,
                data.id,data.price,
                "",
                data.title,
                data.image
            )
        }

        /**
         * Type is fixed to "course" here rather than read from the source.
         */
        fun getDataForCourseData(data: CourseData):CreateOrderDetailsBean{
            return CreateOrderDetailsBean(
                "course",
                data.id,
                data.price,
                data.originPrice,
                data.title,
                data.largePicture
            )
        }

        /**
         * Uses the yearly price as price and the level name as title, and fixes type to "vip".
         */
        fun getDataForVipLevelBean(data: VipLevelBean):CreateOrderDetailsBean{
            return CreateOrderDetailsBean(
                "vip",
                data.id,
                data.yearPrice,
                data.originPrice,
                data.name,
                data.picture
            )
        }
    }
}
