package com.lanveria.concurrent;

/**
 * Told by an AsyncLoader to load an item, then that the item is done; both on the loader's thread.
 */
public interface LoaderCallback<T> {
	void onLoadItem(T item);

	void onLoadComplete(T item);
}
