package com.alibaba.android.arouter.routes

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * Tests see every navigation the app asks for, whether or not its screen's route exists yet: ARouter hands each
 * postcard to the app's PretreatmentService before it looks the path up. These classes register [RecordedRoutes]
 * as that service the way arouter-compiler's generated classes register one (group "apptest").
 */
class RecordedRoutes : PretreatmentService {
    override fun init(context: Context?) {}

    override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
        postcards += postcard
        return true
    }

    companion object {
        val postcards = mutableListOf<Postcard>()
    }
}

private val meta = RouteMeta.build(RouteType.PROVIDER, RecordedRoutes::class.java, "/apptest/pretreatment", "apptest", null, -1, Int.MIN_VALUE)

class `ARouter$$Root$$apptest` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["apptest"] = `ARouter$$Group$$apptest`::class.java
    }
}

class `ARouter$$Group$$apptest` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas[meta.path] = meta
    }
}

class `ARouter$$Providers$$apptest` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        providers[PretreatmentService::class.java.name] = meta
    }
}
