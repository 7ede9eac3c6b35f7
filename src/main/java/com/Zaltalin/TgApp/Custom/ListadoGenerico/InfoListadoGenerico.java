/*
 * Holds one entry of a generic list: two titles, an image reference, a description, a detail URL,
 * promotion data, two counters and a media link with its type. It implements Serializable, so
 * instances can travel through Java serialization. Each constructor fills a different subset of
 * fields and leaves the rest at null or 0. The getters for the two titles strip line breaks on the
 * way out.
 */
package com.Zaltalin.TgApp.Custom.ListadoGenerico;

import java.io.Serializable;

public class InfoListadoGenerico implements Serializable
{
	public String titulo1;
	public String titulo2;
	public String foto;
	public String descripcion1;
	/**
	 * tP, v and b are reached through getTipoPromo/setTipoPromo, getValor/setValor and
	 * getOrden/setOrden; the constructor parameters tipoPromo, valor and orden land here.
	 */
	public String tP;
	public int v;
	public int b;
	public String ext;
	public int tipo;
	public String urlFicha;
	/**
	 * newl and newf back getNewLikes and getNewFavorites.
	 */
	public int newl;
	public int newf;
	/**
	 * Unlike the public fields, uriVideo and typeMedia can only be reached through their accessors
	 * or the two longer constructors.
	 */
	private String uriVideo;
	private int typeMedia;

	public InfoListadoGenerico()
	{
	}

	/**
	 * Only the titles and photo are set; the description, URL, promotion, counter and media fields
	 * stay at null or 0.
	 */
	public InfoListadoGenerico(String titulo1, String titulo2, String foto)
	{
		this.titulo1 = titulo1;
		this.titulo2 = titulo2;
		this.foto = foto;
	}

	/**
	 * Sets the display and media fields, but leaves the promotion fields, tipo and both counters
	 * at null or 0.
	 */
	public InfoListadoGenerico(String titulo1, String titulo2, String foto, String descripcion1,
	                           String urlFicha, String uriVideo, int typeMedia)
	{
		this.titulo1 = titulo1;
		this.titulo2 = titulo2;
		this.foto = foto;
		this.descripcion1 = descripcion1;
		this.urlFicha = urlFicha;
		this.uriVideo = uriVideo;
		this.typeMedia = typeMedia;
	}

	public InfoListadoGenerico(String titulo1, String titulo2, String foto, String descripcion1,
	                           String tipoPromo, int valor, int orden, String extension, int tipo,
	                           String urlFicha, int newLikes, int newFavorites, String uriVideo, int typeMedia)
	{
		this.titulo1 = titulo1;
		this.titulo2 = titulo2;
		this.foto = foto;
		this.descripcion1 = descripcion1;
		this.tP = tipoPromo;
		this.v = valor;
		this.b = orden;
		this.ext = extension;
		this.tipo = tipo;
		this.urlFicha = urlFicha;
		this.newl = newLikes;
		this.newf = newFavorites;
		this.uriVideo = uriVideo;
		this.typeMedia = typeMedia;
	}

	public String getTitulo1()
	{
		// Removes every newline, so "Linea\nDos" comes back as "LineaDos". Throws
		// NullPointerException if titulo1 was never set, as after the no-argument constructor.
		return titulo1.replace("\n", "");
	}

	public void setTitulo1(String titulo1)
	{
		this.titulo1 = titulo1;
	}

	public String getTitulo2()
	{
		// Strips newlines the same way as getTitulo1, with the same NullPointerException when
		// titulo2 is null.
		return titulo2.replace("\n", "");
	}

	public void setTitulo2(String titulo2)
	{
		this.titulo2 = titulo2;
	}

	public String getFoto()
	{
		return foto;
	}

	public void setFoto(String foto)
	{
		this.foto = foto;
	}

	public String getDescripcion1()
	{
		return descripcion1;
	}

	public void setDescripcion1(String descripcion1)
	{
		this.descripcion1 = descripcion1;
	}

	public String getTipoPromo()
	{
		return tP;
	}

	public void setTipoPromo(String tipoPromo)
	{
		this.tP = tipoPromo;
	}

	public int getValor()
	{
		return v;
	}

	public void setValor(int valor)
	{
		this.v = valor;
	}

	public int getOrden()
	{
		return b;
	}

	public void setOrden(int orden)
	{
		this.b = orden;
	}

	public String getExtension()
	{
		return ext;
	}

	public void setExtension(String extension)
	{
		this.ext = extension;
	}

	public int getTipo()
	{
		return tipo;
	}

	public void setTipo(int tipo)
	{
		this.tipo = tipo;
	}

	public String getUrlFicha()
	{
		return urlFicha;
	}

	public void setUrlFicha(String urlFicha)
	{
		this.urlFicha = urlFicha;
	}

	public int getNewLikes()
	{
		return newl;
	}

	public void setNewLikes(int newLikes)
	{
		this.newl = newLikes;
	}

	public int getNewFavorites()
	{
		return newf;
	}

	public void setNewFavorites(int newFavorites)
	{
		this.newf = newFavorites;
	}

	public String getUriVideo()
	{
		return uriVideo;
	}

	public void setUriVideo(String uriVideo)
	{
		this.uriVideo = uriVideo;
	}

	public int getTypeMedia()
	{
		return typeMedia;
	}

	public void setTypeMedia(int typeMedia)
	{
		this.typeMedia = typeMedia;
	}
}
