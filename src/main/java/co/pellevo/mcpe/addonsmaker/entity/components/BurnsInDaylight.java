/*
 * Has no fields or methods. An instance carries nothing except its type, and Gson writes it as an
 * empty object.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class BurnsInDaylight {

}
