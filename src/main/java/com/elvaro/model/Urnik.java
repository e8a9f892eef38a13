/*
 * Mutable bean for one schedule entry: day, name, room, time, lecturer, position, duration, type
 * and uni. MainActivity builds these from the predmet JSON array with the no-argument constructor
 * and setters. PredmetiComparator orders them by pos.
 */
package com.elvaro.model;

public class Urnik {

    int id;
    String dan;
    String ime;
    String prostor;
    /**
     * MainActivity treats an empty ura as its placeholder row, which opens no detail screen when
     * tapped.
     */
    String ura;
    String izvajalec;
    /**
     * Sort key read by PredmetiComparator; larger values sort first.
     */
    int pos;
    int trajanje;
    String tip;
    String uni;

    /**
     * Every int field stays 0 and every String stays null until a setter runs. MainActivity sets
     * only id, ime, ura, prostor and izvajalec.
     */
    public Urnik(){ }

    public Urnik(int id, String dan, String ime, String prostor, String ura, String izvajalec, int pos, int trajanje, String tip, String uni){
        this.id = id;
        this.dan = dan;
        this.ime = ime;
        this.prostor = prostor;
        this.ura = ura;
        this.izvajalec = izvajalec;
        this.pos = pos;
        this.trajanje = trajanje;
        this.tip = tip;
        this.uni = uni;
    }

    // Getters and Setters
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDan() {
        return dan;
    }

    public void setDan(String dan) {
        this.dan = dan;
    }

    public String getIme() {
        return ime;
    }

    public void setIme(String ime) { this.ime = ime; }

    public String getProstor() {
        return prostor;
    }

    public void setProstor(String prostor) {
        this.prostor = prostor;
    }

    public String getIzvajalec() { return izvajalec; }

    public void setIzvajalec(String izvajalec) {
        this.izvajalec = izvajalec;
    }

    public String getUra() {
        return ura;
    }

    public void setUra(String ura) {
        this.ura = ura;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getTrajanje() {
        return trajanje;
    }

    public void setTrajanje(int trajanje) {
        this.trajanje = trajanje;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getUni() {
        return uni;
    }

    public void setUni(String uni) {
        this.uni = uni;
    }
}
