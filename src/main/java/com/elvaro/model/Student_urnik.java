/*
 * Pairs one vpisna number with one id_urnik value, as one row of a student-to-schedule link.
 */
package com.elvaro.model;

public final class Student_urnik {

    int vpisna;
    int id_urnik;

    /**
     * Private, so callers must supply both values through the public constructor.
     */
    private Student_urnik(){ }

    // constructor
    public Student_urnik(int vpisna, int id_urnik){
        this.vpisna = vpisna;
        this.id_urnik = id_urnik;
    }
    // setting vpisna
    public void setVpisna(int vpisna){
        this.vpisna = vpisna;
    }

    // getting vpisna
    public int getVpisna(){
        return this.vpisna;
    }

    // setting id_urnik
    public void setId_urnik(int id_urnik){
        this.id_urnik = id_urnik;
    }

    // getting id_urnik
    public int getId_urnik(){
        return this.id_urnik;
    }
}
