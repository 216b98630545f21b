/*
 * A serializable region with a name, its list of cities and a checked flag; each city has its own
 * flag.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AreaModel implements Serializable{

    public String name;
    public ArrayList<CityModel> cities;
    /**
     * Starts unchecked; nothing here keeps this flag in step with the cities' flags.
     */
    public boolean isChecked = false;

    public static class CityModel implements Serializable {

        public String name;
        public boolean isChecked = false;
    }
}
