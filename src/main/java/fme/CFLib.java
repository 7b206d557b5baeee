package fme;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * The validators of fields and columns. valida() gives the value as it is stored ('.' for
 * decimals), or null when the text is refused; "" is always accepted.
 */
class CFLib {
	static final CFLib VLD_INT = new CFLib("\\d+", null);
	static final CFLib VLD_DATA = new CFLib("\\d{4}-\\d{2}-\\d{2}", "yyyy-MM-dd");
	static final CFLib VLD_ANO_MES = new CFLib("\\d{4}-\\d{2}", "yyyy-MM");
	static final CFLib VLD_NIF = new CFLib("\\d{9}", "NIF");
	static final CFLib VLD_COD_POSTAL = new CFLib("\\d{4}-\\d{3}", null);
	static final CFLib VLD_TELEFONE = new CFLib("\\d{9}", null);
	static final CFLib VLD_EMAIL = new CFLib("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}", null);
	// Numbers: decimal places, smallest sign (1: more than 0) and largest value.
	static final CFLib VLD_VALOR = new CFLib(2, 1, Double.MAX_VALUE);
	static final CFLib VLD_VALOR_0 = new CFLib(2, 0, Double.MAX_VALUE);
	static final CFLib VLD_VALOR_04 = new CFLib(4, 0, Double.MAX_VALUE);
	static final CFLib VLD_PERC = new CFLib(2, 0, 100);

	private String padrao = null, formato = null;
	private int casas, sinal;
	private double max;

	private CFLib(String padrao, String formato) {
		this.padrao = padrao;
		this.formato = formato;
	}

	private CFLib(int casas, int sinal, double max) {
		this.casas = casas;
		this.sinal = sinal;
		this.max = max;
	}

	String valida(String s) {
		if (s.length() == 0)
			return s;
		if (padrao == null)
			return numero(s);
		if (!s.matches(padrao))
			return null;
		if ("NIF".equals(formato))
			return nif(s) ? s : null;
		if (formato != null) {
			SimpleDateFormat f = new SimpleDateFormat(formato);
			f.setLenient(false);
			try {
				f.parse(s);
			} catch (ParseException e) {
				return null;
			}
		}
		return s;
	}

	private String numero(String s) {
		try {
			BigDecimal b = new BigDecimal(s.replace(',', '.'));
			if (b.scale() > casas || b.signum() < sinal || b.doubleValue() > max)
				return null;
			return b.stripTrailingZeros().toPlainString();
		} catch (NumberFormatException e) {
			return null;
		}
	}

	// The ninth digit is the mod-11 check digit of the first eight.
	private static boolean nif(String s) {
		int soma = 0;
		for (int i = 0; i < 8; i++)
			soma += (s.charAt(i) - '0') * (9 - i);
		int dv = 11 - soma % 11;
		return s.charAt(8) - '0' == (dv >= 10 ? 0 : dv);
	}
}
