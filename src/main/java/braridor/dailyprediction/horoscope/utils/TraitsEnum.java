/*
 * Numbers eight fixed traits from 1 to 8 in declaration order, each read through getTraitsId.
 */
package braridor.dailyprediction.horoscope.utils;

public enum TraitsEnum {
    ORIENTATION(1),
    SPIRIT(2),
    ARTICULATION(3),
    INDIVIDUALITY(4),
    ARDENT_WISH(5),
    INNER_SELF(6),
    EQUILIBRIUM(7),
    SENSIBILITY(8);



    private int traitsId;

    private TraitsEnum(int traitsId){
        this.traitsId = traitsId;

    }
    public int getTraitsId(){
        return traitsId;
    }
}
