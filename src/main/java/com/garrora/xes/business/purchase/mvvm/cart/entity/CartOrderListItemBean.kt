/*
 * Models the server's cart order list as nested mutable classes. Each entry holds groups, each
 * group holds classes, and each class holds its stages, binding groups and coupon. Every field is
 * nullable or has a default, so readers must handle missing parts.
 */
package com.garrora.xes.business.purchase.mvvm.cart.entity

/** One entry of the cart's order list: groups of classes, each class with its stages. */
class CartOrderListItemBean {
    var orderGroupData: MutableList<OrderGroupDataItem>? = null

    class OrderGroupDataItem {
        var items: MutableList<OrderClassItem>? = null
    }

    class OrderClassItem {
        /**
         * The key for the tick cache and for the cancel and amount requests.
         */
        var classId: String? = null
        var className: String? = null
        var classLabel: String? = null
        var classTime: String? = null
        var teacherNames: String? = null
        /** One of [StagingStyle]. */
        var stagingStyle: Int? = null
        /**
         * When null, the class contributes no stages to a whole-class tick.
         */
        var stages: MutableList<StageItem>? = null
        /** Stage numbers bought only together (merged style). */
        var bindingStages: List<List<Int>>? = null
        /**
         * When null, the collect-coupons group is hidden.
         */
        var coupon: ClassCoupon? = null

        /** A stage can be ticked and paid when it is still on sale to this user. */
        fun isStageEnable(stage: StageItem) = stage.payable
    }

    class StageItem {
        /**
         * The number used to match ticks and amount entries; it can be null.
         */
        var stagesNum: Int? = null
        var stageName: String? = null
        var stageTime: String? = null
        var price: String? = null
        /** Lessons of the stage already given, to be watched as replays. */
        var replayCourseCount: Int = 0
        /**
         * Stays true unless it is set otherwise; false stages cannot be ticked or paid.
         */
        var payable: Boolean = true
    }

    class ClassCoupon {
        /**
         * When null, it counts as none.
         */
        var unclaimedCount: Int? = null
    }

    /** How a class's stages are bought. */
    object StagingStyle {
        /** No stages to choose: the class is bought whole. */
        const val STYLE_NONE = 0
        /** Each stage is ticked on its own. */
        const val STYLE_SPLIT_SINGLE = 1
        /** The payable stages are bought together. */
        const val STYLE_NO_SPLIT = 2
        /** Stages of a binding group are ticked together, the others on their own. */
        const val STYLE_STAGES_MERGE = 3
    }
}
