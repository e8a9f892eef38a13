/*
 * Plain data holder for one student: a numeric id, two name strings and a vpisna number. They are
 * set together by the four-argument constructor or one at a time through the setters.
 */
package com.elvaro.model;

public class Student {

    /**
     * Fields are package-private, so classes in com.elvaro.model can reach them directly; id has
     * no setter, so from outside the package it stays as constructed.
     */
    int id;
    String ime;
    String priimek;
    int vpisna;

    // Empty constructor
    public Student(){

    }
    // constructor
    public Student(int id, String ime, String priimek, int vpisna){
        this.id = id;
        this.ime = ime;
        this.priimek = priimek;
        this.vpisna = vpisna;
    }



    // getting ID
    public int getID(){
        return this.id;
    }

    // getting name
    public String getIme(){
        return this.ime;
    }
    // setting name
    public void setIme(String name){
        this.ime = name;
    }

    // getting priimek
    public String getPriimek(){
        return this.priimek;
    }
    // setting priimek
    public void setPriimek(String _priimek){
        this.priimek = _priimek;
    }

    // getting vpisna
    public int getVpisna(){
        return this.vpisna;
    }
    // setting vpisna
    public void setVpisna(int _vpisna){
        this.vpisna = _vpisna;
    }
}
