/*
 * Declares an empty class with no fields or methods.
 */
package co.pellevo.mcpe.addonsmaker.DependencyInjection;

public class Constant {
}
