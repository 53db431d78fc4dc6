package app.typecache

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * 计算式类型缓存，首次未命中时调用创建器。
 */
internal class ComputingTypeCache(
    private val compute: (KClass<*>, List<KType>) -> Any?
) : TypeCache {
    /**
     * Keyed by the Java class, so every KClass instance for the same class shares one slot of type
     * entries.
     */
    private val cacheMap: ConcurrentMap<Class<*>, ClassTypeEntries> = ConcurrentHashMap()

    override fun resolve(key: KClass<*>, types: List<KType>): Result<Any?> {
        val classEntries = cacheMap.getOrPut(key.java) { ClassTypeEntries() }
        val typeKeys = types.map { TypeKey(it) }
        // 失败结果同样会被缓存，由调用方自行处理
        val stored = classEntries.entries.getOrPut(typeKeys) {
            // Runs at most once per key and type list only if entries is a concurrent map;
            // exceptions become a failed Result instead of propagating.
            runCatching { compute(key, types) }
        }
        return stored
    }
}
