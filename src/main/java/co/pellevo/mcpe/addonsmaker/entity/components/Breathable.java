/*
 * Records breathing settings: three yes/no flags and two int values, suffocateTime and
 * totalSupply. The flags are stored as Object, so "never set" (null) stays distinct from false,
 * yet the is-methods still return a plain boolean.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Breathable {
    /**
     * The setters autobox a boolean into Boolean. The is-methods unbox it with a cast, so a value
     * of any other type in these fields makes that cast throw ClassCastException.
     */
    Object breathesAir;
    Object breathesWater;
    Object generatesBubbles;
    int suffocateTime;
    int totalSupply;

    /**
     * A null field reads as false. For example, breathesWater is false both before any set and
     * after setBreathesWater(false).
     */
    public boolean isBreathesWater() {
        if(breathesWater == null){
            return false;
        }
        return (boolean) breathesWater;
    }

    public void setBreathesWater(boolean breathesWater) {
        this.breathesWater = breathesWater;
    }

    public int getTotalSupply() {
        return totalSupply;
    }

    public void setTotalSupply(int totalSupply) {
        this.totalSupply = totalSupply;
    }

    public int getSuffocateTime() {
        return suffocateTime;
    }

    public void setSuffocateTime(int suffocateTime) {
        this.suffocateTime = suffocateTime;
    }

    /**
     * Follows the same null-means-false rule as isBreathesWater.
     */
    public boolean isGeneratesBubbles() {
        if(generatesBubbles == null){
            return false;
        }
        return (boolean) generatesBubbles;
    }

    public void setGeneratesBubbles(boolean generatesBubbles) {
        this.generatesBubbles = generatesBubbles;
    }

    /**
     * Follows the same null-means-false rule as well, so an object that was never configured
     * breathes neither air nor water.
     */
    public boolean isBreathesAir() {
        if(breathesAir == null){
            return false;
        }
        return (boolean) breathesAir;
    }

    public void setBreathesAir(boolean breathesAir) {
        this.breathesAir = breathesAir;
    }
}
