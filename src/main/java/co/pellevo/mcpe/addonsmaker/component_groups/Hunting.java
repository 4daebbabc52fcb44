/*
 * Has no fields, so Gson writes it as {} and skips every key when reading.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

public class Hunting {
}
