package com.solrinix.app.client.menu;

/** The 出库单 a statement row names, by "id" (see Client_ReceivablesActivity). */
public class Client_Receivables_OutStoreActivity extends Client_ReceivablesActivity {
}
