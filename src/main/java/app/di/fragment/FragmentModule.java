/*
 * Module that takes a Fragment but keeps no state; the argument is discarded.
 */
package app.di.fragment;

import androidx.fragment.app.Fragment;

public class FragmentModule {

	public FragmentModule(Fragment fragment) {
	}
}
