/*
 * Subclasses the support FileProvider without adding anything, so it behaves as that class does.
 */
package co.pellevo.mcpe.addonsmaker.application;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
