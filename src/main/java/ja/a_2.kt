@file:JvmName("a_2")

package ja

import ia.c

import app.typecache.b0_2
import app.typecache.b3_2
import app.typecache.c0_2
import app.typecache.c3_2
import app.typecache.d0_2
import app.typecache.d1
import app.typecache.d3_2
import app.typecache.e1
import app.typecache.f1_2
import app.typecache.f2
import app.typecache.f_2
import app.typecache.h_2
import app.typecache.i0_2
import app.typecache.i_2
import app.typecache.j0_2
import app.typecache.k2_2
import app.typecache.k_2
import app.typecache.l2_2
import app.typecache.l_2
import app.typecache.m2_2
import app.typecache.o1_2
import app.typecache.p1
import app.typecache.p2_2
import app.typecache.q_2
import app.typecache.r1
import app.typecache.r_2
import app.typecache.s0_2
import app.typecache.s2
import app.typecache.t0_2
import app.typecache.t2_2
import app.typecache.v2_2
import app.typecache.w2_2
import app.typecache.y0
import app.typecache.y2_2
import app.typecache.z2_2

import kotlin.reflect.KClass
import kotlin.time.Duration

public fun Unit.y(): c = d3_2.b

public fun Boolean.Companion.z(): c = i_2.a

public fun Byte.Companion.A(): c = l_2.a

public fun Short.Companion.G(): c = l2_2.a

public fun Int.Companion.E(): c = t0_2.a

public fun Long.Companion.F(): c = e1.a

public fun Float.Companion.D(): c = j0_2.a

public fun Double.Companion.C(): c = c0_2.a

public fun Char.Companion.B(): c = r_2.a

public fun String.Companion.H(): c = m2_2.a

public fun Duration.Companion.I(): c = d0_2.a

public fun UByte.Companion.u(): c = t2_2.a

public fun UShort.Companion.x(): c = c3_2.a

public fun UInt.Companion.v(): c = w2_2.a

public fun ULong.Companion.w(): c = z2_2.a

/**
 * kClass is typed KClass<Any>, so callers holding a narrower class must cast it before passing it
 * in.
 */
public fun a(kClass: KClass<Any>, elementSerializer: c): c = f2(kClass, elementSerializer)

/**
 * When descriptor.b() is true the receiver itself is returned, so no p1 object is created on that
 * path.
 */
public fun c.t(): c = if (this.descriptor.b()) this else p1(this)

/**
 * j, k and m all take a key and a value serializer but build f1_2, y0 and r1, so the types will
 * not catch picking the wrong one.
 */
public fun j(keySerializer: c, valueSerializer: c): c = f1_2(keySerializer, valueSerializer)

public fun k(keySerializer: c, valueSerializer: c): c = y0(keySerializer, valueSerializer)

public fun m(keySerializer: c, valueSerializer: c): c = r1(keySerializer, valueSerializer)

public fun h(elementSerializer: c): c = f_2(elementSerializer)

public fun o(aSerializer: c, bSerializer: c, cSerializer: c): c = p2_2(aSerializer, bSerializer, cSerializer)

/**
 * These getters return a static member each call rather than building a new serializer.
 */
public fun c(): c = k_2.c

public fun d(): c = q_2.c

public fun g(): c = s0_2.c

public fun i(): c = d1.c

public fun q(): c = v2_2.c

public fun r(): c = y2_2.c

public fun s(): c = b3_2.c

public fun f(): c = i0_2.c

public fun e(): c = b0_2.c

public fun b(): c = h_2.c

public fun l(): c = o1_2.a

public fun n(): c = k2_2.c

public fun p(): c = s2.c
