/*
 * Order request data for buying goods in a game; Serializable so it can go through Java
 * serialization as one object.
 */
package com.games.yikegames.logic.model

import java.io.Serializable

/**
 * Only goods_pic, payment_token, gsOrderId, package_name and mch_order_no are nullable with
 * empty-string defaults; the caller must supply every other field.
 */
data class OrderRequestBean(
    var type:Int,
    var userId:String,
    var buy_num: Int,
    var goods_id:String,//需要购买的商品ID
    var goods_name:String,//商品名称
    var goods_category:String,//游戏分类
    var goods_sub_category:String,//商品分类
    var goods_price:Float,//商品价格
    var goods_type:Int,//商品类型
    var game_code:String,//游戏id
    var goods_desc:String,//商品描述
    var goods_pic:String ?= "",//图片
    var language:String,//语言
    var payment_token:String ?= "",
    var gsOrderId:String ?= "",
    var package_name:String ?= "",//包名
    var mch_order_no:String ?= "",//订单号
):Serializable{

}
