/*
 * Empty class; an instance carries meaning only through its type.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class IsSaddled {
}
