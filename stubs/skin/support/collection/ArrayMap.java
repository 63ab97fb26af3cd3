// Stand-in for skin-support's ArrayMap (skin.support:skin-support is not served): the same map as androidx.collection.ArrayMap, under skin-support's name.
package skin.support.collection;

public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
